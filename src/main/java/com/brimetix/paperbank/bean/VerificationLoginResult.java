package com.brimetix.paperbank.bean;

/**
 * Reply of the SMS-code login; callers read only code and message.
 */
public class VerificationLoginResult extends BaseResponse {
}
