// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package cpw.mods.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

/**
 * The loader's part of FML: it finds every class marked @Mod on the class path, orders the mods by
 * their "after" dependencies, creates each one, fills its @Mod.Instance and @SidedProxy fields for
 * the side, registers its @NetworkMod channels and calls its @Mod.EventHandler methods with the
 * pre-init, init and post-init events.
 */
public class Loader
{
    private static final String MOD_ANNOTATION = "Lcpw/mods/fml/common/Mod;";
    private static Loader instance = new Loader();

    private final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private Side side = Side.CLIENT;

    public static Loader instance()
    {
        return instance;
    }

    public static boolean isModLoaded(String modid)
    {
        return instance.mods.containsKey(modid);
    }

    public Side getSide()
    {
        return side;
    }

    /** The loaded mods by id, in the order they were started. */
    public Map<String, Object> getMods()
    {
        return Collections.unmodifiableMap(mods);
    }

    public void loadMods(Side side, File configDir) throws Exception
    {
        this.side = side;
        configDir.mkdirs();
        for (Class<?> type : sortByDependencies(findModClasses()))
        {
            Mod mod = type.getAnnotation(Mod.class);
            mods.put(mod.modid(), type.newInstance());
        }
        for (Object mod : mods.values())
            injectFields(mod);
        for (Map.Entry<String, Object> mod : mods.entrySet())
            callHandlers(mod.getValue(), new FMLPreInitializationEvent(configDir, mod.getKey()));
        for (Object mod : mods.values())
            callHandlers(mod, new FMLInitializationEvent());
        for (Object mod : mods.values())
            callHandlers(mod, new FMLPostInitializationEvent());
    }

    private void injectFields(Object mod) throws Exception
    {
        Class<?> type = mod.getClass();
        String modid = type.getAnnotation(Mod.class).modid();
        for (Field field : type.getDeclaredFields())
        {
            if (!Modifier.isStatic(field.getModifiers()))
                continue;
            field.setAccessible(true);
            Mod.Instance instanceTag = field.getAnnotation(Mod.Instance.class);
            if (instanceTag != null)
                field.set(null, mods.get(instanceTag.value().isEmpty() ? modid : instanceTag.value()));
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
                field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        NetworkMod network = type.getAnnotation(NetworkMod.class);
        if (network != null && network.channels().length > 0)
        {
            IPacketHandler handler = network.packetHandler().newInstance();
            for (String channel : network.channels())
                NetworkRegistry.instance().registerChannel(handler, channel);
        }
    }

    private void callHandlers(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event))
                method.invoke(mod, event);
        }
    }

    /** Each mod comes after the mods its dependencies name; a missing required-after mod is an error. */
    private List<Class<?>> sortByDependencies(List<Class<?>> found)
    {
        Map<String, Class<?>> byId = new LinkedHashMap<String, Class<?>>();
        for (Class<?> type : found)
            byId.put(type.getAnnotation(Mod.class).modid(), type);
        List<Class<?>> sorted = new ArrayList<Class<?>>();
        for (Class<?> type : byId.values())
            addAfterDependencies(type, byId, sorted, new ArrayList<Class<?>>());
        return sorted;
    }

    private void addAfterDependencies(Class<?> type, Map<String, Class<?>> byId, List<Class<?>> sorted, List<Class<?>> visiting)
    {
        if (sorted.contains(type))
            return;
        if (visiting.contains(type))
            throw new IllegalStateException("Mods depend on each other in a circle: " + visiting);
        visiting.add(type);
        // Only after and required-after entries order the mods in this stub; before and
        // required-before entries are skipped, unlike FML, which sorts by them too. The text after
        // the colon is also taken whole as a mod id, so an entry with a version range such as
        // @[1.0,) is not split as FML splits it.
        for (String entry : type.getAnnotation(Mod.class).dependencies().split(";"))
        {
            String[] parts = entry.trim().split(":", 2);
            if (parts.length < 2 || !parts[0].endsWith("after"))
                continue;
            Class<?> dependency = byId.get(parts[1].trim());
            if (dependency != null)
                addAfterDependencies(dependency, byId, sorted, visiting);
            else if (parts[0].startsWith("required"))
                throw new IllegalStateException(type.getAnnotation(Mod.class).modid() + " needs the mod " + parts[1]);
        }
        sorted.add(type);
    }

    /**
     * This stub finds mods by searching the bytes of every class in class-path folders and jars
     * for the annotation's descriptor. FML reads annotations with ASM and also loads the jars in
     * its mods folder.
     */
    private List<Class<?>> findModClasses() throws IOException, ClassNotFoundException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> names = new ArrayList<String>();
        for (Enumeration<URL> roots = loader.getResources(""); roots.hasMoreElements();)
        {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol()))
                scanDirectory(new File(root.getPath()), "", names);
        }
        for (Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF"); manifests.hasMoreElements();)
        {
            URL manifest = manifests.nextElement();
            if ("jar".equals(manifest.getProtocol()))
                scanJar(((JarURLConnection) manifest.openConnection()).getJarFile(), names);
        }
        List<Class<?>> found = new ArrayList<Class<?>>();
        for (String name : names)
        {
            Class<?> type = Class.forName(name, false, loader);
            if (type.isAnnotationPresent(Mod.class) && !found.contains(type))
                found.add(type);
        }
        return found;
    }

    private void scanDirectory(File dir, String prefix, List<String> names) throws IOException
    {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File file : files)
        {
            if (file.isDirectory())
                scanDirectory(file, prefix + file.getName() + ".", names);
            else if (file.getName().endsWith(".class") && namesModAnnotation(new java.io.FileInputStream(file)))
                names.add(prefix + file.getName().substring(0, file.getName().length() - 6));
        }
    }

    private void scanJar(JarFile jar, List<String> names) throws IOException
    {
        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();)
        {
            JarEntry entry = entries.nextElement();
            String name = entry.getName();
            if (name.endsWith(".class") && !name.startsWith("META-INF") && namesModAnnotation(jar.getInputStream(entry)))
                names.add(name.substring(0, name.length() - 6).replace('/', '.'));
        }
    }

    /** Reads a class file's bytes and tells whether they name the @Mod annotation. */
    private static boolean namesModAnnotation(InputStream in) throws IOException
    {
        try
        {
            byte[] bytes = new byte[4096];
            StringBuilder text = new StringBuilder();
            for (int n; (n = in.read(bytes)) > 0;)
                text.append(new String(bytes, 0, n, "ISO-8859-1"));
            return text.indexOf(MOD_ANNOTATION) >= 0;
        }
        finally
        {
            in.close();
        }
    }
}
