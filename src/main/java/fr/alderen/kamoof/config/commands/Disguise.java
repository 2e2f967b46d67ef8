/*
 * Settings for the disguise command; JsonConfig defaults permission to 2.
 */
package fr.alderen.kamoof.config.commands;

public class Disguise {
    public Integer permission;
}
