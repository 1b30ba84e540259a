// Stand-in for AndEngine's EntityLoader: makes the entity for the XML elements of the names it was given; it draws nothing.
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public abstract class EntityLoader<T extends IEntityLoaderData> {

	private final String[] mEntityNames;

	public EntityLoader(String... pEntityNames) {
		mEntityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return mEntityNames;
	}

	/** pParent is the entity made for the enclosing element (null for the root). */
	public abstract IEntity onLoadEntity(String pEntityName, IEntity pParent, Attributes pAttributes, T pEntityLoaderData) throws IOException;
}
