package zalvolin.thewarriors.HunterPanther;

/**
 * Made by each DuckBreakkAnimation, which calls nothing on it.
 */
public class Rotate {
}
