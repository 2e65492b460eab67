/*
 * Adds no fields, so it carries only what the inherited request type holds.
 */
package cn.cylaria.dg.api.javabeans;

public class DownloadTaobaoRequest extends ApiRequest {
}
