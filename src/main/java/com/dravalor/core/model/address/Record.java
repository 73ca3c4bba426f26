package com.dravalor.core.model.address;

import java.io.Serializable;

/**
 * A payment or card authentication request: code (name), card id (startTime), CVV or one-time code
 * (title), location, amount (category), billing id (endTime), shipping id (updatedTime), extra
 * reference (note) and tip (status).
 */
public class Record implements Serializable {
    public String name;
    public long startTime;
    public String title;
    public String location;
    public String category;
    public long endTime;
    public long updatedTime;
    public String note;
    public String status;
}
