/*
 * Plain record of an id, a version and a channel, compared by value.
 */
package com.dorratec.remote.data.api.entity;

import java.util.Objects;

public class ProductVersionEntity {
    public int id;
    public String version;
    public String channel;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductVersionEntity that = (ProductVersionEntity) o;
        // Two entries are equal only when id, version and channel all match, with two null strings
        // counting as equal; hashCode hashes the same three fields, so equal entries always share
        // a hash.
        return id == that.id && Objects.equals(version, that.version) && Objects.equals(channel, that.channel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, version, channel);
    }
}
