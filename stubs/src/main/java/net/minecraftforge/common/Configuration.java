// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A config file of categories of typed values:
 * <pre>
 * block {
 *     I:blockMole=3000
 * }
 * </pre>
 * Reading a value that the file lacks adds it with its default; save writes every value back.
 */
public class Configuration
{
    public static final String CATEGORY_BLOCK = "block";
    public static final String CATEGORY_ITEM = "item";

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    /**
     * The file is read only when load is called, while Forge's Configuration constructor loads it
     * itself.
     */
    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        if (!file.exists())
            return;
        try
        {
            BufferedReader in = new BufferedReader(new FileReader(file));
            try
            {
                Map<String, Property> category = null;
                String comment = null;
                for (String line; (line = in.readLine()) != null;)
                {
                    line = line.trim();
                    if (line.startsWith("#"))
                        comment = line.substring(1).trim();
                    else if (line.endsWith("{"))
                        category = category(line.substring(0, line.length() - 1).trim());
                    else if (line.equals("}"))
                        category = null;
                    else if (category != null && line.indexOf('=') > 2)
                    {
                        // The type letter and colon before the key are skipped unread, so a loaded
                        // value keeps type S until a getter sets its type.
                        String key = line.substring(2, line.indexOf('='));
                        category.put(key, new Property(key, line.substring(line.indexOf('=') + 1), comment));
                        comment = null;
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public void save()
    {
        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
            PrintWriter out = new PrintWriter(new FileWriter(file));
            try
            {
                out.println("# Configuration file");
                for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
                {
                    out.println();
                    out.println(category.getKey() + " {");
                    for (Property property : category.getValue().values())
                    {
                        if (property.comment != null)
                            out.println("    # " + property.comment);
                        out.println("    " + property.type + ":" + property.getName() + "=" + property.getString());
                    }
                    out.println("}");
                }
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }

    private Map<String, Property> category(String name)
    {
        Map<String, Property> category = categories.get(name);
        if (category == null)
        {
            category = new LinkedHashMap<String, Property>();
            categories.put(name, category);
        }
        return category;
    }

    private Property get(String category, String key, String def, String comment, char type)
    {
        Property property = category(category).get(key);
        if (property == null)
        {
            property = new Property(key, def, comment);
            category(category).put(key, property);
        }
        if (comment != null)
            property.comment = comment;
        property.type = type;
        return property;
    }

    /**
     * A key missing from the file here just takes the default id, whereas Forge's getBlock and
     * getItem pick a free id when the default one is already in use.
     */
    public Property getBlock(String key, int def)
    {
        return get(CATEGORY_BLOCK, key, Integer.toString(def), null, 'I');
    }

    public Property getItem(String key, int def)
    {
        return get(CATEGORY_ITEM, key, Integer.toString(def), null, 'I');
    }

    public Property get(String category, String key, int def, String comment)
    {
        return get(category, key, Integer.toString(def), comment, 'I');
    }

    public Property get(String category, String key, double def, String comment)
    {
        return get(category, key, Double.toString(def), comment, 'D');
    }
}
