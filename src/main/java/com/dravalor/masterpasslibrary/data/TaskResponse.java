/*
 * Serializable result of a background task: either a data object or the exception it raised, plus
 * a message that has no setter here and appears in toString.
 */
package com.dravalor.masterpasslibrary.data;

import java.io.Serializable;

public class TaskResponse implements Serializable {
	
	private Object data;
	private String message;
	private Exception exception;
	
	public Object getData() {
		return data;
	}
	
	public void setException(Exception exception) {
		this.exception = exception;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Exception getException() {
		return exception;
	}

	@Override
	public String toString() {
		return "TaskResponse [message=" + message + ", data=" + data
				+ ", exception=" + exception + "]";
	}
}
