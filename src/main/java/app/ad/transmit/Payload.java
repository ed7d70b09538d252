/*
 * Empty marker interface that declares no members.
 */
package app.ad.transmit;

public interface Payload {
}
