/*
 * Checks the FakePlayers plugin end to end by copying the built jar into a temporary plugins
 * folder and starting the stub proxy, which loads and enables it. The test then sends "fake"
 * commands from mocked senders and verifies each reply. The steps must run in this order: the
 * online and max values set by commands are kept and only show up in a ping after the plugin is
 * toggled on.
 */
package pro.arjen.fakeplayers;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ServerPing;

import org.junit.Test;

public class FakePlayersIT
{

    @Test
    public void fakesThePing() throws Exception
    {
        Path plugins = Files.createTempDirectory("plugins");
        Files.copy(Paths.get("target/FakePlayers.jar"), plugins.resolve("FakePlayers.jar"));
        BungeeCord proxy = new BungeeCord(plugins.toFile());
        CommandSender stranger = mock(CommandSender.class);
        proxy.dispatchCommand(stranger, "fake");
        verify(stranger).sendMessage("§cNo permission.");
        CommandSender admin = mock(CommandSender.class);
        when(admin.hasPermission("fakeplayers.use")).thenReturn(true);
        proxy.dispatchCommand(admin, "fake");
        verify(admin).sendMessage("§7Use like this. §7(§6§l/fake toggle§7, §6§l/fake onlineplayers <amount> §7, §6§l/fake maxplayers <amount>§7.");
        proxy.dispatchCommand(admin, "fake onlineplayers 50");
        verify(admin).sendMessage("§e§lPlayers has been set to§b: 50");
        // The subcommand is given in upper case, so this step checks that subcommand names are
        // matched ignoring case.
        proxy.dispatchCommand(admin, "fake MAXPLAYERS 200");
        verify(admin).sendMessage("§e§lMaxplayers has been set  to §b200");
        proxy.dispatchCommand(admin, "fake maxplayers");
        verify(admin).sendMessage("§cThat's not a valid number!");
        proxy.dispatchCommand(admin, "fake onlineplayers many");
        verify(admin).sendMessage("§cThat's not a valid numer!");
        // While the plugin is off, the ping keeps the max of 100 and the online count of 12 passed
        // in.
        assertEquals(new ServerPing.Players(100, 12, null), proxy.ping(12, 100).getPlayers());
        proxy.dispatchCommand(admin, "fake toggle");
        verify(admin).sendMessage("§cFakeplayers toggled ON.");
        ServerPing ping = proxy.ping(12, 100);
        // Once toggled on, the max becomes the 200 set earlier, and the online count becomes 12 +
        // 50 = 62, so the set amount is added to the real count.
        assertEquals(new ServerPing.Players(200, 62, null), ping.getPlayers());
        // The protocol number 767 passes through from the proxy, while the version name now
        // expected is empty.
        assertEquals(new ServerPing.Protocol("", 767), ping.getVersion());
        proxy.dispatchCommand(admin, "fake toggle");
        verify(admin).sendMessage("§cFakeplayers toggled OFF.");
    }
}
