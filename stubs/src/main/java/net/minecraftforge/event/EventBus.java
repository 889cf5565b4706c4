// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each registered object's @ForgeSubscribe methods whose parameter type the posted event has. */
public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object target)
    {
        if (!listeners.contains(target))
            listeners.add(target);
    }

    public boolean post(Event event)
    {
        for (Object target : new ArrayList<Object>(listeners))
        {
            for (Method method : target.getClass().getMethods())
            {
                if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(target, event);
                    }
                    catch (Exception e)
                    {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Always false, whereas Forge returns whether a handler cancelled the event.
        return false;
    }
}
