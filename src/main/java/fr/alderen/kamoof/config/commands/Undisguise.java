/*
 * Settings for the undisguise command; JsonConfig defaults permission to 0.
 */
package fr.alderen.kamoof.config.commands;

public class Undisguise {
    public Integer permission;
}
