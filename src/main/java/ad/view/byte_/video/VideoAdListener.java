/*
 * Declares no methods, so implementing it imposes no obligations.
 */
package ad.view.byte_.video;

public interface VideoAdListener {
}
