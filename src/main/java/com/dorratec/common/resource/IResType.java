/*
 * Describes a resource kind by its directory name and a type string.
 */
package com.dorratec.common.resource;

public interface IResType {

    String getDirName();

    String getType();

}
