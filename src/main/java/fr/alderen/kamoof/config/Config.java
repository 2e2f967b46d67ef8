/*
 * Root object that Gson maps to and from the JSON config file.
 */
package fr.alderen.kamoof.config;

public class Config {
    public Boolean debug;
    public Boolean experimental;
    public Commands commands;
    public RitualStructure ritual;
    public MaceLimiter maceLimiter;
}
