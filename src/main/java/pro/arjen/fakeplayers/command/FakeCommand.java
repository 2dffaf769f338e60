/*
 * Handles the fake command. After a permission check, it matches the first argument
 * case-insensitively and does one of three things on the shared plugin instance: flips the enabled
 * flag, or parses an integer into the custom max count or the fake online count. Unknown
 * subcommands do nothing and send no reply.
 */
package pro.arjen.fakeplayers.command;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;

import pro.arjen.fakeplayers.FakePlayers;

public class FakeCommand extends Command
{

    public FakeCommand(String name)
    {
        super(name);
    }

    @Override
    public void execute(CommandSender commandSender, String[] args)
    {
        // Checked before anything else, so senders without fakeplayers.use never see even the
        // usage text.
        if(!(commandSender.hasPermission("fakeplayers.use")))
        {
            commandSender.sendMessage("§cNo permission.");
            return;
        }

        if(args.length == 0)
        {
            commandSender.sendMessage("§7Use like this. §7(§6§l/fake toggle§7, §6§l/fake onlineplayers <amount> §7, §6§l/fake maxplayers <amount>§7.");
            return;
        }

        if(args[0].equalsIgnoreCase("toggle"))
        {
            if(FakePlayers.getInstance().isenabled)
            {
                commandSender.sendMessage("§cFakeplayers toggled OFF.");
                FakePlayers.getInstance().isenabled = false;
            }
            else
            {
                commandSender.sendMessage("§cFakeplayers toggled ON.");
                FakePlayers.getInstance().isenabled = true;
            }
        }
        else if(args[0].equalsIgnoreCase("maxplayers"))
        {
            try
            {
                // A missing amount throws ArrayIndexOutOfBoundsException and text such as abc
                // throws NumberFormatException; both land in the catch and leave the previous
                // value unchanged.
                FakePlayers.getInstance().custommaxplayers = Integer.valueOf(args[1]);
                commandSender.sendMessage("§e§lMaxplayers has been set  to §b" + FakePlayers.getInstance().custommaxplayers);
            }
            catch (Exception e)
            {
                commandSender.sendMessage("§cThat's not a valid number!");
            }
        }
        else if(args[0].equalsIgnoreCase("onlineplayers"))
        {
            try
            {
                // Added to the real online count in ping replies only while the toggle is on.
                FakePlayers.getInstance().fakeplayers = Integer.valueOf(args[1]);
                commandSender.sendMessage("§e§lPlayers has been set to§b: " + FakePlayers.getInstance().fakeplayers);
            }
            catch (Exception e)
            {
                commandSender.sendMessage("§cThat's not a valid numer!");
            }
        }

    }
}
