package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the next page of goods.
 */
public class MoreLoadingRequest extends ApiRequest {
}
