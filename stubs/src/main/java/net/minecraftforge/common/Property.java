// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.common;

/** One value of a config file. */
public class Property
{
    private final String name;
    private String value;
    String comment;
    char type = 'S';

    public Property(String name, String value, String comment)
    {
        this.name = name;
        this.value = value;
        this.comment = comment;
    }

    public String getName() { return name; }
    public String getString() { return value; }

    public int getInt()
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public double getDouble(double def)
    {
        try
        {
            return Double.parseDouble(value.trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }
}
