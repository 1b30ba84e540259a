// Stand-in for AndEngine's entity loader data: what a level loader hands each EntityLoader; it draws nothing.
package org.andengine.util.level;

public interface IEntityLoaderData {
}
