/*
 * Request type that adds no fields or methods to ApiRequest.
 */
package cn.cylaria.dg.api.javabeans;

public class ScoreRecordMonthRequest extends ApiRequest {

}
