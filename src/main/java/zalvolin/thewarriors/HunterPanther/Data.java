/*
 * Holds two mutable static link strings, both set to the same store page, for other classes.
 */
package zalvolin.thewarriors.HunterPanther;

public class Data {
public static String RateUrl="https://play.google.com/store/apps/details?id=zalvolin.thewarriors.HunterPanther";
public static String defaultUrl="https://play.google.com/store/apps/details?id=zalvolin.thewarriors.HunterPanther";

}
