package com.brimetix.paperbank.bean;

/**
 * Reply of calls that only report an outcome: code and message, no payload.
 */
public class ActionResponse extends BaseResponse {
}
