/*
 * Runs UploadService.doUpload2 on the thread started by startUpload2; exceptions that escape it
 * are only printed.
 */
package cn.cylaria.dg.service;

class UploadRunnable implements Runnable
{
	final UploadService service;


	UploadRunnable(UploadService service)
	{
		this.service = service;
	}


	@Override
	public void run()
	{
		try
		{
			service.doUpload2();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
