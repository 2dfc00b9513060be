package com.brimetix.paperbank.bean;

/**
 * Reply of saving red-packet points; callers read only code and message.
 */
public class RedPacketIntegralResult extends BaseResponse {
}
