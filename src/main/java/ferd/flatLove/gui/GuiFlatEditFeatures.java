/*
 * Shows a screen that lets the player switch flat-world features on and off, open a parameter
 * screen for features that have parameters, and type a biome id. The static features list and
 * params map must be filled before construction, since the constructor sizes the buttons array
 * from features and every method indexes into both. Init builds the toggle and parameter buttons,
 * then setButtons copies the current state of flatGeneratorInfo into them and addBios prepares the
 * biome tooltip. Clicks flip toggles by hand. Done runs updateInfo to write toggles, parameter
 * values and the biome back before returning to createFlatWorldGuiExt, while Cancel returns
 * without writing.
 */
package ferd.flatLove.gui;

import ferd.flatLove.main.FeatureParameter;
import ferd.flatLove.main.FlatLoveMod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.StatCollector;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.FlatGeneratorInfo;

import org.lwjgl.input.Keyboard;

public class GuiFlatEditFeatures extends GuiScreen {
   private final GuiCreateFlatWorldExt createFlatWorldGuiExt;
   private final FlatGeneratorInfo flatGeneratorInfo;
   private final HashMap<String, HashMap<String, String>> worldFeatures;
   private final int biome;
   private String title;
   /**
    * Pairs of feature key and display label; list index i decides button slots i*2 and i*2+1 and
    * button ids i+2 and i+16.
    */
   public static ArrayList<Entry<String, String>> features;
   /**
    * Parameter lists keyed by feature key; only features present here get a Params button, and
    * their FeatureParameter values are shared with the parameter screen.
    */
   public static HashMap<String, ArrayList<FeatureParameter>> params;
   /**
    * Even slot i*2 holds feature i's toggle and odd slot i*2+1 its Params button, which stays null
    * when the feature has no entry in params.
    */
   private GuiButton[] buttons;
   private GuiTextField biomeTF;
   private String biomeString;
   /**
    * Biome tooltip text whose lines are separated by "; " so the render pass can split it back.
    */
   private String biomes;

   public GuiFlatEditFeatures(GuiCreateFlatWorldExt createFlatWorldGuiExt, final FlatGeneratorInfo flatGeneratorInfo, final Minecraft minecraft) {
      this.buttons = new GuiButton[features.size()*2];
      this.field_73882_e = minecraft;
      this.createFlatWorldGuiExt = createFlatWorldGuiExt;
      this.flatGeneratorInfo = flatGeneratorInfo;
      this.worldFeatures = (HashMap) flatGeneratorInfo.func_82644_b();
      this.biome = flatGeneratorInfo.func_82648_a();
   }

   public void func_73866_w_() {
      this.field_73887_h.clear();
      Keyboard.enableRepeatEvents(true);
      this.title = FlatLoveMod.guiStrings.get("createWorld.customize.features");
      this.biomeString = FlatLoveMod.guiStrings.get("createWorld.customize.biome");
      this.field_73887_h.add(new GuiButton(0, this.field_73880_f / 2 - 155, this.field_73881_g - 28, 150, 20, StatCollector.func_74838_a("gui.done")));
      this.field_73887_h.add(new GuiButton(1, this.field_73880_f / 2 + 5, this.field_73881_g - 28, 150, 20, StatCollector.func_74838_a("gui.cancel")));
      this.biomeTF = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 + 6, this.field_73881_g / 2 - features.size()*25/4 - 19, 30, 18);
      int x = this.field_73880_f / 2 - 155;
      // Rows start so the block is roughly centred: with 5 features, 5*25/4 = 31, so the first row
      // sits at height/2 - 26.
      int y = this.field_73881_g/2+5 - features.size()*25/4;

      // Feature toggles get ids from 2, their parameter buttons ids from 16; the list wraps into a second column halfway
      for(int i = 0; i < features.size(); ++i) {
         int w = 150;
         // With 5 features, (int)(2.5+0.5) = 3, so features 3 and 4 go to the right column;
         // subtracting i*25 puts feature 3 back on the first row's y.
         if(i == (int)(features.size()/2.0+0.5)) {
            x += 160;
            y -= i*25;
         }

         if(this.params.containsKey((features.get(i)).getKey())) {
            // A feature with parameters shares the 150-pixel cell: a 100-wide toggle plus a
            // 50-wide Params button at its right.
            w = 100;
            this.field_73887_h.add((buttons[i*2+1] = new GuiButton(i+16, x + w, y + i * 25, 150-w, 20, "Params")));
         }

         this.field_73887_h.add((buttons[i*2] = new GuiButton(i+2, x, y + i * 25, w, 20, (features.get(i)).getValue())));
      }

      // Must follow button creation, since setButtons writes into the buttons array and biomeTF.
      this.setButtons();
      this.addBios();
   }



   private void setButtons() {
      this.biomeTF.func_73782_a(this.biome+"");

      for(int i = 0; i < this.features.size(); ++i) {
         HashMap<String, String> pars = this.worldFeatures.get(this.features.get(i).getKey());
         // A feature counts as selected exactly when worldFeatures has its key; this flag is the
         // selection state that updateInfo later reads.
         buttons[i*2].field_73742_g = pars != null;
         if(this.params.containsKey(this.features.get(i).getKey())) {
            buttons[i*2+1].field_73742_g = pars != null;

            for(FeatureParameter p : this.params.get(this.features.get(i).getKey())) {
               // Stored values win; a parameter missing from the stored map, or a feature not
               // stored at all, falls back to defValue.
               p.value = pars == null?p.defValue:(pars.containsKey(p.param)?pars.get(p.param):p.defValue);
            }
         }
      }

   }

   private void addBios() {
      this.biomes = "";
      String line = "";
      BiomeGenBase[] biomeList = BiomeGenBase.field_76773_a;

      for(int j = 0; j < biomeList.length; ++j) {
         BiomeGenBase bgb = biomeList[j];
         if(bgb == null) {
            // The biome table is read only up to its first null entry, so entries after a gap are
            // not listed.
            break;
         }

         line = line + bgb.field_76756_M + ": " + bgb.field_76791_y + ", ";
         // Once the accumulated line is wider than 100 pixels it is flushed with a "; " separator,
         // giving tooltip lines of roughly equal width.
         if(this.field_73886_k.func_78256_a(line) > 100) {
            this.biomes = this.biomes + line + "; ";
            line = "";
         }
      }

      if(line.length() > 0) {
         this.biomes = this.biomes + line;
      }

   }

   public void func_73874_b() {
      Keyboard.enableRepeatEvents(false);
   }

   protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
      this.biomeTF.func_73793_a(mouseX, mouseY, mouseButton);
      boolean featClicked = false;

      // Starts at index 2 to skip Done and Cancel; hit-testing is done here so the toggle's flag
      // can flip freely and only the first w pixels count as the toggle, not the Params button.
      for(int i = 2; i < this.field_73887_h.size(); ++i) {
         GuiButton button = (GuiButton)this.field_73887_h.get(i);
         if(button.field_73741_f >= 2 && button.field_73741_f < 2 + this.features.size()) {
            int w = this.params.containsKey(this.features.get(button.field_73741_f - 2).getKey())?100:150;
            boolean hover = mouseX >= button.field_73746_c && mouseY >= button.field_73743_d && mouseX < button.field_73746_c + w && mouseY < button.field_73743_d + 20;
            if(hover) {
               button.field_73742_g = !button.field_73742_g;
               this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
               // The Params button follows its toggle, so parameters can only be opened for a
               // selected feature.
               if(this.buttons[(button.field_73741_f - 2)*2+1] != null) {
                  (this.buttons[(button.field_73741_f - 2)*2+1]).field_73742_g = button.field_73742_g;
               }

               featClicked = true;
               break;
            }
         }
      }

      // Base handling is skipped after a toggle hit so the same click is not processed a second
      // time.
      if(!featClicked) {
         super.func_73864_a(mouseX, mouseY, mouseButton);
      }

   }

   protected void func_73875_a(GuiButton button) {
      if(button.field_73741_f == 0) {
         this.updateInfo();
         this.field_73882_e.func_71373_a(this.createFlatWorldGuiExt);
      } else if(button.field_73741_f == 1) {
         this.field_73882_e.func_71373_a(this.createFlatWorldGuiExt);
      } else if(button.field_73741_f >= 2 && button.field_73741_f < 2 + this.features.size()) {
         if(this.buttons[(button.field_73741_f - 2)*2+1] != null) {
            (this.buttons[(button.field_73741_f - 2)*2+1]).field_73742_g = button.field_73742_g;
         }
      } else if(this.params.containsKey(this.features.get(button.field_73741_f - 16).getKey())) {
         this.field_73882_e.func_71373_a(new GuiFlatEditFeatureParam(this, button.field_73741_f - 16, (buttons[(button.field_73741_f - 16)*2]).field_73744_e, this.params.get(this.features.get(button.field_73741_f - 16).getKey()), this.field_73882_e));
      }

   }

   private void updateInfo() {
      // Walks the even slots only, one per feature, so i/2 is the feature index.
      for(int i = 0; i < this.buttons.length; i += 2) {
         if((buttons[i]).field_73742_g) {
            // A selected feature without parameters is stored with an empty map, which still marks
            // it as present.
            HashMap<String, String> values = new HashMap<String, String>();
            if(this.params.containsKey(this.features.get(i/2).getKey())) {
               for(FeatureParameter p : this.params.get(this.features.get(i / 2).getKey())) {
                  values.put(p.param, p.value);
               }
            }

            this.worldFeatures.put(this.features.get(i/2).getKey(), values);
         } else {
            this.worldFeatures.remove(this.features.get(i/2).getKey());
         }
      }

      int b = this.biome;

      try {
         // Empty text, or text like "1.5" which the key filter allows, fails to parse and leaves
         // the previous biome in place.
         b = Integer.parseInt(this.biomeTF.func_73781_b());
      } catch (Throwable t) {
      }

      this.flatGeneratorInfo.func_82647_a(b);
   }

   protected void func_73869_a(char typedChar, int keyCode) {
      // Only backspace, digits, the dot and the delete and arrow keys reach the biome field; every
      // key is still passed to the base screen.
      if("\b0123456789.".contains(typedChar+"") || keyCode == Keyboard.KEY_DELETE || keyCode == Keyboard.KEY_LEFT || keyCode == Keyboard.KEY_RIGHT) {
         this.biomeTF.func_73802_a(typedChar, keyCode);
      }

      super.func_73869_a(typedChar, keyCode);
   }

   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      this.func_73873_v_();
      this.func_73732_a(this.field_73886_k, this.title, this.field_73880_f / 2, 8, 16777215);
      this.func_73731_b(this.field_73886_k, this.biomeString, this.field_73880_f / 2 - 5 - this.field_73886_k.func_78256_a(this.biomeString), this.field_73881_g / 2 - this.features.size()*25/4 - 14, 10526880);
      this.biomeTF.func_73795_f();
      super.func_73863_a(mouseX, mouseY, partialTicks);

      // After the base pass draws all buttons, the label of a hovered toggle is drawn again,
      // centred over its w-wide area, as a hover highlight.
      for(int i = 2; i < this.field_73887_h.size(); ++i) {
         GuiButton button = (GuiButton)this.field_73887_h.get(i);
         if(button.field_73741_f >= 2 && button.field_73741_f < 2 + this.features.size()) {
            int w = this.params.containsKey(this.features.get(button.field_73741_f - 2).getKey())?100:150;
            if(mouseX >= button.field_73746_c && mouseX < button.field_73746_c + w && mouseY >= button.field_73743_d && mouseY < button.field_73743_d + 20) {
               this.func_73732_a(this.field_73886_k, button.field_73744_e, button.field_73746_c + w / 2, button.field_73743_d + 10 - this.field_73886_k.field_78288_b / 2, 16777120);
            }
         }
      }

      if(FlatLoveMod.DRAW_TOOLTIP_PARAM) {
         // For each feature with parameters, the display label is looked up in features and a
         // "param=value; " summary is shown when the mouse is over that feature's enabled Params
         // button.
         for(Entry<String, ArrayList<FeatureParameter>> e : this.params.entrySet()) {
            String name = "";

            for(Entry<String, String> ent : this.features) {
               if(ent.getKey().equals(e.getKey())) {
                  name = ent.getValue();
                  break;
               }
            }

            String tt = "";

            for(FeatureParameter p : e.getValue()) {
               tt = tt + p.param + "=" + p.value + "; ";
            }

            for(int i = 0; i < this.buttons.length; ++i) {
               // Matches the toggle by its label, so the next array slot is that feature's Params
               // button.
               if(this.buttons[i] != null && this.buttons[i].field_73742_g && this.buttons[i].field_73744_e.equals(name)) {
                  GuiButton btn = this.buttons[i+1];
                  if(btn != null && btn.field_73742_g) {
                     this.drawToolTip(tt.split("; "), btn.field_73746_c, btn.field_73743_d, 48, 18, mouseX, mouseY, 15790320);
                  }
               }
            }
         }
      }

      if(FlatLoveMod.DRAW_TOOLTIP_BIOME) {
         this.drawToolTip(this.biomes.split("; "), this.field_73880_f / 2 + 5, this.field_73881_g / 2 - this.features.size()*25/4 - 20, 30, 18, mouseX, mouseY, 15790320);
      }

   }

   public void func_73876_c() {
      this.biomeTF.func_73780_a();
      super.func_73876_c();
   }

   public void func_73872_a(Minecraft minecraft, int width, int height) {
      // A null text field means init has not run yet, so the base method handles the call; once it
      // exists, buttons are only moved, keeping their on/off state.
      if(this.biomeTF == null) {
         super.func_73872_a(this.field_73882_e, width, height);
      } else {
         this.field_73882_e = minecraft;
         this.field_73886_k = minecraft.field_71466_p;
         this.field_73880_f = width;
         this.field_73881_g = height;
         int x = this.field_73880_f / 2 - 155;
         // Uses the same layout arithmetic as init; the two must be kept in step.
         int y = this.field_73881_g/2+5 - this.features.size()*25/4;

         for(int i = 0; i < this.features.size(); ++i) {
            int w = 150;
            if(i == (int)(this.features.size()/2.0+0.5)) {
               x += 160;
               y -= i*25;
            }

            if(this.params.containsKey((this.features.get(i)).getKey())) {
               w = 100;
               (buttons[i*2+1]).field_73746_c = x + w;
               (buttons[i*2+1]).field_73743_d = y + i * 25;
            }

            (buttons[i*2]).field_73746_c = x;
            (buttons[i*2]).field_73743_d = y + i * 25;
         }

         // The text field is rebuilt at the new position but keeps the typed text.
         String biomeText = this.biomeTF.func_73781_b();
         this.biomeTF = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 + 6, this.field_73881_g / 2 - this.features.size()*25/4 - 19, 30, 18);
         this.biomeTF.func_73782_a(biomeText);
         ((GuiButton)this.field_73887_h.get(0)).field_73746_c = this.field_73880_f / 2 - 155;
         ((GuiButton)this.field_73887_h.get(0)).field_73743_d = this.field_73881_g - 28;
         ((GuiButton)this.field_73887_h.get(1)).field_73746_c = this.field_73880_f / 2 + 5;
         ((GuiButton)this.field_73887_h.get(1)).field_73743_d = this.field_73881_g - 28;
      }
   }

   private void drawToolTip(String[] toolTip, int x, int y, int w, int h, int mouseX, int mouseY, int color) {
      // The hover box is inclusive and one pixel larger than w by h.
      if(mouseX >= x && mouseX <= x + w + 1 && mouseY >= y && mouseY <= y + h + 1) {
         int tX = mouseX + 5;

         int i;
         for(i = 0; i < toolTip.length; ++i) {
            // Shifts the tooltip left so its widest line ends inside the screen: with width 320,
            // mouseX 300 and a 40-pixel line, tX = min(305, 280) = 280.
            tX = Math.min(tX, this.field_73880_f - this.field_73886_k.func_78256_a(toolTip[i]));
         }

         // Lines are drawn 10 pixels apart starting 10 pixels below the cursor; i ends at
         // toolTip.length, so the loop counts down through every line.
         while(--i >= 0) {
            this.func_73731_b(this.field_73886_k, toolTip[i], tX, mouseY + 10 + i * 10, color);
         }
      }

   }

}
