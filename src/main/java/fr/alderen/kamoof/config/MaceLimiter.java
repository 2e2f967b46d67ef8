/*
 * Mace limiter settings: the crafted-count limit and an ender chest toggle.
 */
package fr.alderen.kamoof.config;

public class MaceLimiter {
    public Integer limit;
    public Boolean enderchest;
}
