/*
 * Holds one captured packet's fields. They are set once by the constructor and exposed only
 * through getters, so a row cannot change after it is built.
 */
package com.elnenia.examples.other;

/**
 * One captured packet, a row of TableTest.
 */
public class PacketBean {
    private int id;
    private String timeStamp;
    private String source;
    private String destination;
    private String protocol;
    /**
     * Kept as text rather than a number, like every field except id.
     */
    private String length;
    private String info;

    public PacketBean(int id, String timeStamp, String source, String destination, String protocol, String length, String info) {
        this.id = id;
        this.timeStamp = timeStamp;
        this.source = source;
        this.destination = destination;
        this.protocol = protocol;
        this.length = length;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSource() {
        return source;
    }

    public String getDestination() {
        return destination;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getLength() {
        return length;
    }

    public String getInfo() {
        return info;
    }
}
