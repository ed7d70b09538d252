/*
 * Empty base class for AdPresenterImpl that declares no fields or methods.
 */
package ad.view.byte_.callback;

public class PresenterBase {

}
