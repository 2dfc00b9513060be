package com.brimetix.paperbank.bean;

/**
 * Reply of the image upload; callers read only code and message.
 */
public class UploadImageResult extends BaseResponse {
}
