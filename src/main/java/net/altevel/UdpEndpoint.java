/*
 * Mutable record of a port, an address string and an integer id, with public fields, a static of
 * factory and setters that return this for chaining, e.g. UdpEndpoint.of(port, address,
 * 1).setId(2); no field is validated.
 */
package net.altevel;

public class UdpEndpoint {

    public int port;

    public String address;

    public int id;

    public UdpEndpoint(int port, String address, int id) {
        this.port = port;
        this.address = address;
        this.id = id;
    }

    public static UdpEndpoint of(int port, String address, int id) {
        return new UdpEndpoint(port, address, id);
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public UdpEndpoint setId(int id) {
        this.id = id;
        return this;
    }

    public UdpEndpoint setAddress(String address) {
        this.address = address;
        return this;
    }

    public UdpEndpoint setPort(int port) {
        this.port = port;
        return this;
    }
}
