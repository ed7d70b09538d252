/*
 * Extends GenericDao as a raw type, so its entity type erases to Object.
 */
package app.db.dao;

public interface SimpleDao extends GenericDao{
}
