/*
 * Each constant holds the placement rules for one layer in a flat-world layer list, and canPlace
 * checks the layer at an index against its neighbours in that list. Checks run in a fixed order:
 * index range, placeable, the per-constant metadata rules, the single-layer rule, then block
 * below, solid above, solid below and the allowed ids below. The first failing check returns
 * false.
 */
package ferd.flatLove.main;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.world.gen.FlatLayerInfo;

public enum BlockRestrictions {
	/**
	 * CRASH is never placeable, and LAG passes with no further rules once the index is in range.
	 */
	CRASH(false),LAG(true),
	NEED_BELOW(true,false,true,false,false),
	NEED_SOLID_BELOW(true,false,true,false,true),
	MAX_ONE_AND_SOLID_BELOW(true,true,true,false,true),
	LEVER(true,true,false,true,false),
	RAILS(true,true,true,false,true),
	POWEREDRAILS(true,true,true,false,true),
	WARTS(true,true,true,false,true,Block.field_72013_bc.field_71990_ca),
	CROPS(true,true,true,false,false,Block.field_72050_aA.field_71990_ca),
	PLANTS(true,true,true,false,true,Block.field_71979_v.field_71990_ca,Block.field_71980_u.field_71990_ca),
	SHROOMS(true,true,true,true,true,Block.field_71979_v.field_71990_ca,Block.field_71981_t.field_71990_ca,Block.field_71994_by.field_71990_ca);
	
	private boolean maxOne;
	private boolean placeable;
	private boolean needSolidAbove;
	private boolean needSolidBelow;
	private boolean needBlockBelow;
	/**
	 * Ids that the layer directly below must match; null or empty means there is no such rule.
	 */
	private int[] needBelow;
	
	BlockRestrictions(boolean placeable)
	{
		maxOne=false;
		needSolidAbove=false;
		needSolidBelow=false;
		needBlockBelow=false;
		needBelow=null;
		this.placeable=placeable;
	}
	/**
	 * The arguments are, in order: placeable, maxOne, needBlockBelow, needSolidAbove,
	 * needSolidBelow, then the allowed ids below.
	 */
	BlockRestrictions(boolean place,boolean max,boolean blockBelow,boolean above,boolean below,int ... blocks)
	{
		this(place);
		maxOne=max;
		needBlockBelow=blockBelow;
		needSolidAbove=above;
		needSolidBelow=below;
		needBelow=blocks;
	}
	public boolean canPlace(int index,ArrayList<FlatLayerInfo> list)
	{
		if(index<0||index>=list.size())return false;
		if(!placeable)return false;
		if(this==LEVER)
		{
			// wall-mounted orientations are rejected; floor levers need a solid block below, the rest a solid block above
			int meta=list.get(index).func_82658_c();
			if((meta&7)>0&&(meta&7)<5)return false;
			// For example, meta 13 gives 13&7=5, so a solid block below is required.
			if((meta&7)==5||(meta&7)==6)
			{
				// These writes change the shared enum constant, so LEVER keeps these flags until
				// its next call.
				needSolidBelow=true;
				needSolidAbove=false;
			}else
			{
				needSolidBelow=false;
				needSolidAbove=true;
			}
		}else if(this==POWEREDRAILS)
		{
			// The %8 drops bit 8, so meta 10 becomes 2 and is rejected, while RAILS accepts 10.
			int meta=list.get(index).func_82658_c()%8;
			if(meta>=2&&meta<=5)return false;
		}else if(this==RAILS)
		{
			int meta=list.get(index).func_82658_c();
			if(meta>=2&&meta<=5)return false;
		}
		if(maxOne)
		{
			if(list.get(index).func_82657_a()>1)return false;
			if(list.size()>1&&index>0&&list.get(index-1).func_82659_b()==list.get(index).func_82659_b())return false;
			if(list.size()>1&&index<list.size()-1&&list.get(index+1).func_82659_b()==list.get(index).func_82659_b())return false;
		}
		if(needBlockBelow)
		{
			if(index==0)return false;
			int below=list.get(index-1).func_82659_b();
			// Id 0 counts as no block.
			if(below==0)return false;
		}
		if(needSolidAbove)
		{
			if(index==list.size()-1)return false;
			int above=list.get(index+1).func_82659_b();
			if(above==0)return false;
			if(!Block.field_71973_m[above].isBlockNormalCube(null, 0, 0, 0))return false;
		}
		if(needSolidBelow)
		{
			if(index==0)return false;
			int below=list.get(index-1).func_82659_b();
			if(below==0)return false;
			if(!Block.field_71973_m[below].isBlockNormalCube(null, 0, 0, 0))return false;
		}
		if(needBelow!=null&&needBelow.length!=0)
		{
			if(index==0)return false;
			int below=list.get(index-1).func_82659_b();
			boolean contains=false;
			for(int id:needBelow)
			{
				if(id==below)
				{
					contains=true;
					break;
				}
			}
			// A set id list decides the result outright; for PLANTS, the block below must be one
			// of its two ids.
			return contains;
		}
		return true;
	}
	public boolean maxOne()
	{
		return maxOne;
	}
}
