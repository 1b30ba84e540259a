// Stand-in for AndEngine's SimpleLevelLoader: reads a level XML asset with SAX, calling the EntityLoader registered for each element; it draws nothing.
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleLevelLoader {

	private final SimpleLevelEntityLoaderData mEntityLoaderData;
	private final HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();

	public SimpleLevelLoader(VertexBufferObjectManager pVertexBufferObjectManager) {
		mEntityLoaderData = new SimpleLevelEntityLoaderData(pVertexBufferObjectManager);
	}

	public void registerEntityLoader(EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (String name : pEntityLoader.getEntityNames()) {
			mEntityLoaders.put(name, pEntityLoader);
		}
	}

	/**
	 * What a loader returns is attached to the entity of the enclosing element, when both exist,
	 * differ, and it has no parent yet. An element with no loader, a missing asset or bad XML
	 * throws a RuntimeException.
	 */
	public void loadLevelFromAsset(AssetManager pAssetManager, String pAssetPath) {
		final ArrayList<IEntity> entityStack = new ArrayList<IEntity>();
		final DefaultHandler handler = new DefaultHandler() {
			@Override
			public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) throws SAXException {
				final String name = pLocalName == null || pLocalName.length() == 0 ? pQualifiedName : pLocalName;
				final EntityLoader<SimpleLevelEntityLoaderData> entityLoader = mEntityLoaders.get(name);
				if (entityLoader == null) {
					throw new IllegalArgumentException("No EntityLoader for the element '" + name + "'");
				}
				final IEntity parent = entityStack.isEmpty() ? null : entityStack.get(entityStack.size() - 1);
				final IEntity entity;
				try {
					entity = entityLoader.onLoadEntity(name, parent, pAttributes, mEntityLoaderData);
				} catch (IOException e) {
					throw new SAXException(e);
				}
				if (parent != null && entity != null && entity != parent && !entity.hasParent()) {
					parent.attachChild(entity);
				}
				entityStack.add(entity);
			}

			@Override
			public void endElement(String pUri, String pLocalName, String pQualifiedName) {
				entityStack.remove(entityStack.size() - 1);
			}
		};
		try {
			final InputStream in = pAssetManager.open(pAssetPath);
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
			} finally {
				in.close();
			}
		} catch (SAXException e) {
			throw new RuntimeException("Cannot load the level " + pAssetPath, e.getException() != null ? e.getException() : e);
		} catch (IOException e) {
			throw new RuntimeException("Cannot load the level " + pAssetPath, e);
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
}
