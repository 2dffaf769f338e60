/*
 * Entry point of a BungeeCord plugin whose public fields hold the fake-player settings that the
 * ping listener and the fake command share, both reaching them through the static instance set in
 * onEnable.
 */
package pro.arjen.fakeplayers;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;

import pro.arjen.fakeplayers.command.FakeCommand;
import pro.arjen.fakeplayers.listener.PingListener;

public class FakePlayers extends Plugin
{

    //Instance of main class to use it globally as FakePlayers.getInstance();
    public static FakePlayers instance;

    public int custommaxplayers = 1000;
    public int fakeplayers;
    public int maxplayers;

    public boolean isenabled = false;

    @Override
    public void onEnable()
    {
        // Assigned first so the handlers registered below find the instance already set.
        instance = this;
        BungeeCord.getInstance().getPluginManager().registerListener(this, new PingListener());
        BungeeCord.getInstance().getPluginManager().registerCommand(this, new FakeCommand("fake"));
    }

    public static FakePlayers getInstance()
    {
        return instance;
    }

}
