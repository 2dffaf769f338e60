package pro.arjen.fakeplayers.listener;

import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

import pro.arjen.fakeplayers.FakePlayers;

public class PingListener implements Listener
{

    @EventHandler
    public void onProxyPing(final ProxyPingEvent e)
    {
        //Take the current response of the event
        ServerPing ping = e.getResponse();

        //Take the current players of the response
        ServerPing.Players p = ping.getPlayers();

        // Recorded from the real response on every ping, whether or not faking is on.
        FakePlayers.getInstance().maxplayers = p.getMax();

        // The online count adds to the real one, so 12 real and 50 fake show 62, and the sample
        // list stays real.
        if(FakePlayers.getInstance().isenabled)
        {

            //Replace response players with the custom max players, real online + fake players, and the sample
            ping.setPlayers(new ServerPing.Players(FakePlayers.getInstance().custommaxplayers, p.getOnline() + FakePlayers.getInstance().fakeplayers, ping.getPlayers().getSample()));

            //Change the version of the response to a blank name with the same protocol.
            ping.setVersion(new ServerPing.Protocol("" , ping.getVersion().getProtocol()));
        }

        //Event response is now the custom
        e.setResponse(ping);

    }

}
