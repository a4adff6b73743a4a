package net.brarador.cunghoangdao.models;

/**
 * The "data" object of a story detail answer. No caller reads its values, so Gson only creates it
 * and skips the keys it carries.
 */
public class StoryDetailModel {
}
