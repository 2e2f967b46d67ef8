/*
 * Root of the saved state that JsonData reads and writes as JSON.
 */
package fr.alderen.kamoof.data;

import java.util.ArrayList;
import java.util.List;

public class Data {
    public List<Pact> pacts = new ArrayList<>();
    public List<Disguise> disguised = new ArrayList<>();
    public Mace mace = new Mace();
}
