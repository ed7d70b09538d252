/*
 * Empty Serializable type that declares no fields or methods.
 */
package app.ad.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
