package com.lorsatro.diy.model;

/**
 * Upload data of a photo card ("PhotoCard"); it carries only the fields every upload has.
 */
public class UploadDataCard extends AbsUploadData {
}
