// Stand-in of the host (Minecraft 1.6.4 with Forge and FML) for running the mods here; not Minecraft.
package net.minecraftforge.event;

/** An event posted on the bus; a handler may set a result. */
public class Event
{
    public enum Result
    {
        DENY, DEFAULT, ALLOW
    }

    private Result result = Result.DEFAULT;

    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }
}
