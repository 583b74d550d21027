/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixdera.datamanager.db.base;

public class DaoUtils{	
	
}
