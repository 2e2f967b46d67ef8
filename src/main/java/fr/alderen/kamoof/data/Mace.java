package fr.alderen.kamoof.data;

/**
 * crafted is defaulted to 0 by loadData.
 */
public class Mace {
    public Integer crafted;
}
