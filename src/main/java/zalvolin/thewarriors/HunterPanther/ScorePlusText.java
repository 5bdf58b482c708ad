package zalvolin.thewarriors.HunterPanther;

/**
 * Type of ApplicationView's scorePlusText field, which nothing uses yet.
 */
public class ScorePlusText {
}
