/*
 * Empty marker interface shared by ad components such as AdInitializer and OnRequestListener.
 */
package app.ad.core;

public interface AdModule {
}
