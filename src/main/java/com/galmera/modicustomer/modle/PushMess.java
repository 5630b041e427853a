/*
 * Holds one pushed message: a top-level name and class id, a second-level name, description and
 * URL, and a stored time. MessSecondAdapter reads the second-level fields to fill its rows.
 */
package com.galmera.modicustomer.modle;

import net.tsz.afinal.annotation.sqlite.Id;

public class PushMess {
    @Id
    private int id;
    private String MessageName;
    private String MessageClassID;
    private String MessageSecondName;
    private String MessageSecondDescription;
    /**
     * A null or empty URL makes MessSecondAdapter hide the row's check area, and any other value
     * shows it.
     */
    private String MessageSecondUrl;
    private String time; //缓存的时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageName() {
        return MessageName;
    }

    public void setMessageName(String messageName) {
        MessageName = messageName;
    }

    public String getMessageClassID() {
        return MessageClassID;
    }

    public void setMessageClassID(String messageClassID) {
        MessageClassID = messageClassID;
    }

    public String getMessageSecondName() {
        return MessageSecondName;
    }

    public void setMessageSecondName(String messageSecondName) {
        MessageSecondName = messageSecondName;
    }

    public String getMessageSecondDescription() {
        return MessageSecondDescription;
    }

    public void setMessageSecondDescription(String messageSecondDescription) {
        MessageSecondDescription = messageSecondDescription;
    }

    public String getMessageSecondUrl() {
        return MessageSecondUrl;
    }

    public void setMessageSecondUrl(String messageSecondUrl) {
        MessageSecondUrl = messageSecondUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
