/*
 * Binder implementation that answers containsOrder by checking whether the service's status map
 * has an entry for that order id.
 */
package cn.cylaria.dg.service;

class UploadServiceImpl extends UploadServiceStub
{
	final UploadService service;


	UploadServiceImpl(UploadService service)
	{
		this.service = service;
	}


	@Override
	public boolean containsOrder(int orderId)
	{
		return service.statusMap.containsKey(orderId);
	}
}
