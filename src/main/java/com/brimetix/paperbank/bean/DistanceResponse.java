package com.brimetix.paperbank.bean;

/**
 * Reply of the nearby-device query; callers read only code and message.
 */
public class DistanceResponse extends BaseResponse {
}
