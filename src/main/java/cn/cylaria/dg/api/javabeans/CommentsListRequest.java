package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the comments of one goods.
 */
public class CommentsListRequest extends ApiRequest {
}
