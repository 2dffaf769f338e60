// A stand-in for the BungeeCord proxy, which no registry serves.
package net.md_5.bungee;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.*;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.*;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer implements CommandSender
{

    private final File pluginsFolder;
    private final PluginManager pluginManager;

    public BungeeCord(File pluginsFolder)
    {
        ProxyServer.setInstance(this);
        this.pluginsFolder = pluginsFolder;
        pluginManager = new PluginManager(this);
        pluginManager.detectPlugins(pluginsFolder);
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
    }

    public static void main(String[] args) throws Exception
    {
        BungeeCord proxy = new BungeeCord(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = console.readLine()) != null; )
        {
            if(line.equals("ping"))
            {
                ServerPing response = proxy.ping(0, 500);
                System.out.println(response.getPlayers() + " " + response.getVersion());
            }
            else
            {
                proxy.dispatchCommand(proxy, line);
            }
        }
    }

    public ServerPing ping(int online, int max)
    {
        ServerPing response = new ServerPing(new ServerPing.Protocol("BungeeCord 1.21", 767), new ServerPing.Players(max, online, null), "Stand-in", (String) null);
        return pluginManager.callEvent(new ProxyPingEvent(null, response, (result, error) -> { })).getResponse();
    }

    /**
     * Unlike PluginManager.dispatchCommand in BungeeCord, which checks a command's permission
     * first, this runs every registered command whose name matches the first word, ignoring case,
     * with no permission check.
     */
    public void dispatchCommand(CommandSender sender, String line)
    {
        String[] words = line.split(" ");
        for(Map.Entry<String, Command> command : pluginManager.getCommands())
        {
            if(command.getKey().equalsIgnoreCase(words[0]))
            {
                command.getValue().execute(sender, Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    @Override
    public Logger getLogger()
    {
        return Logger.getLogger("BungeeCord");
    }

    @Override
    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    @Override
    public File getPluginsFolder()
    {
        return pluginsFolder;
    }

    @Override
    public boolean hasPermission(String permission)
    {
        return true;
    }

    @Override
    public void sendMessage(String message)
    {
        System.out.println(message);
    }

    public CommandSender getConsole() { return this; }
    public String getName() { return "CONSOLE"; }
    public String getVersion() { return null; }
    public String getTranslation(String name, Object... args) { return null; }
    /**
     * This gives null, unlike BungeeCord, which returns the connected players.
     */
    public Collection<ProxiedPlayer> getPlayers() { return null; }
    public ProxiedPlayer getPlayer(String name) { return null; }
    public ProxiedPlayer getPlayer(UUID uuid) { return null; }
    public Map<String, ServerInfo> getServers() { return null; }
    public ServerInfo getServerInfo(String name) { return null; }
    public ConfigurationAdapter getConfigurationAdapter() { return null; }
    public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
    public ReconnectHandler getReconnectHandler() { return null; }
    public void setReconnectHandler(ReconnectHandler handler) { }
    public void stop() { }
    public void stop(String reason) { }
    public void registerChannel(String channel) { }
    public void unregisterChannel(String channel) { }
    public Collection<String> getChannels() { return null; }
    public String getGameVersion() { return null; }
    public int getProtocolVersion() { return 0; }
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
    public TaskScheduler getScheduler() { return null; }
    /**
     * This is fixed at 0, unlike BungeeCord, which counts connected players.
     */
    public int getOnlineCount() { return 0; }
    public void broadcast(String message) { }
    public void broadcast(BaseComponent... message) { }
    public void broadcast(BaseComponent message) { }
    public Collection<String> getDisabledCommands() { return null; }
    public ProxyConfig getConfig() { return null; }
    public Collection<ProxiedPlayer> matchPlayer(String name) { return null; }
    public Title createTitle() { return null; }
    public Unsafe unsafe() { return null; }
    public void sendMessages(String... messages) { }
    public void sendMessage(BaseComponent... message) { }
    public void sendMessage(BaseComponent message) { }
    public Collection<String> getGroups() { return null; }
    public void addGroups(String... groups) { }
    public void removeGroups(String... groups) { }
    public void setPermission(String permission, boolean value) { }
    public Collection<String> getPermissions() { return null; }
}
