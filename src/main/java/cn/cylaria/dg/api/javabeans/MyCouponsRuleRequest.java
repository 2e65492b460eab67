/*
 * Request type that declares no fields or methods, so it carries only what ApiRequest holds.
 */
package cn.cylaria.dg.api.javabeans;

public class MyCouponsRuleRequest extends ApiRequest {

}
