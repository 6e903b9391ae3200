package org.bukkit.command;

/** Stand-in for Bukkit's Command; the plug-in reads nothing from it. */
public class Command {
}
