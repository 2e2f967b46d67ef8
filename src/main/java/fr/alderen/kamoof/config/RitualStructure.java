/*
 * Ritual location settings; JsonConfig leaves all four values null by default.
 */
package fr.alderen.kamoof.config;

public class RitualStructure {
    public Integer x;
    public Integer y;
    public Integer z;
    public String dimension;
}
