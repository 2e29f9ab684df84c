/*
 * Holds one named setting with its current value, its default and a hint, and prints as
 * param=value.
 */
package ferd.flatLove.main;

public class FeatureParameter {
	public String param;
	public String name;
	public String value;
	public String defValue;
	public String hint;
	
	public FeatureParameter(String param,String name,String def,String hint)
	{
		this.param=param;
		this.name=name;
		value=def;
		defValue=def;
		this.hint=hint;
	}
	@Override
	public String toString()
	{
		return param+"="+value;
	}
}
